/*
 * Splits a string into tokens separated by any character from a delimiter set, skipping runs of
 * delimiters so that no empty token is produced. For example, "a&&b" with "&" gives "a" and then
 * "b". hasMoreTokens skips delimiters from pos and caches the start of the next token in nextPos.
 * nextToken reuses that cached start, or skips delimiters itself, and then scans to the next
 * delimiter. maxDelim lets both scans avoid indexOf for any character above the largest delimiter.
 * The Enumeration methods delegate to the token methods.
 */
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Memotong string menjadi token-token yang dipisahkan karakter pemisah.
 */
public final class Tokenizer implements Enumeration {
    
    /** Posisi sekarang di dalam teks. */
    private int pos = 0;
    /** Posisi token berikutnya yang sudah dicari, atau -1. */
    private int nextPos = -1; 
    
    /** Panjang teks. */
    private int length;
    
    /** Teks yang dipotong. */
    private String text;
    /** Karakter-karakter pemisah. */
    private String delimiters;
    
    /** True = pemisah juga dikembalikan sebagai token. */
    private boolean returnDelims;
    
    private boolean peeked = false;
    /** Karakter pemisah dengan nilai terbesar. */
    private char maxDelim;
    
    /**
     * A character above the largest delimiter cannot be a delimiter. For example, with "&" (code
     * 38) a letter such as 'a' (97) is rejected by a single comparison. When delimiters is null,
     * maxDelim is 0.
     */
    private void computeMaxDelim() {
        if (delimiters == null) {
            maxDelim = 0;
            return;
        } 
        char m = 0;
        for (int i = 0; i < delimiters.length(); i++) {
            char c = delimiters.charAt(i);
            if (m < c)
                m = c;
        }
        maxDelim = m;
    }
    
    private Tokenizer(String txt, String del, boolean returnDl) {
        text = txt;
        // Because the length is cached here, a null txt throws NullPointerException at
        // construction.
        length = txt.length();
        delimiters = del;
        returnDelims = false;
        computeMaxDelim();
    }
    
    public Tokenizer(String txt, String del) {
        this(txt, del, false);
    }
    
    /**
     * Returns the first index at or after currentPosition that is not a delimiter, or length if
     * only delimiters remain. For example, "&&ab" from 0 returns 2.
     */
    private int skipDelims(int currentPosition) {
        if (delimiters == null) {
            throw new NullPointerException();
        }
        int position = currentPosition;
        if (!returnDelims) {
            char c;
            while ( (position < length) && 
                ((c = text.charAt(position)) <= maxDelim) ) {
                if ((delimiters.indexOf(c) >= 0)) { 
                    position++;
                } else {
                    break;
                }
            }
        }
        return position;
    }
    
    /**
     * Returns the index of the first delimiter at or after startPosition, or length if none is
     * found. That index is the exclusive end of the token, so "ab&c" from 0 returns 2 and the
     * token is "ab".
     */
    private int scanToken(int startPosition) {
        int position = startPosition;
        char c;
        while (position < length) {
            if ( ((c = text.charAt(position)) <= maxDelim) && 
                (delimiters.indexOf(c) >= 0) ) {
                break;
            } else {
                position++;
            }
        }
        if (returnDelims && (startPosition == position)) {
            if ( ((c = text.charAt(position)) <= maxDelim) && 
                (delimiters.indexOf(c) >= 0) ) {
                position++;
            }
        }
        return position;
    }
    
    /**
     * @return True if there are more tokens, false if not.
     */
    public final boolean hasMoreTokens() {
        // The skipped position is cached in nextPos so nextToken does not scan it again, and pos
        // itself is left unchanged.
        nextPos = skipDelims(pos);
        if (nextPos < length) {
            return true;
        } else {
            return false;
        }
    }
    
    public final String nextToken() {
        // A nextPos of -1 means no lookahead is cached. It is cleared after use because pos moves
        // past the token.
        pos = (nextPos >= 0) ? nextPos : skipDelims(pos);
        peeked = false;
        nextPos = -1;
        // This throws when only delimiters or nothing remain, for example with the text "&&".
        if (pos >= length) { 
            throw new NoSuchElementException();
        }
        int start = pos;
        pos = scanToken(pos);
        return text.substring(start, pos);
    }

    public final boolean hasMoreElements() {
        return hasMoreTokens();
    }
    
    public final Object nextElement() {
        return nextToken();
    }
}
