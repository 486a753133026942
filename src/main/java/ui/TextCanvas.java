package ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas berisi teks berwarna yang dilipat sesuai lebar layar dan dapat
 * digulung per baris dengan tombol atas/bawah.
 */
public class TextCanvas extends Canvas {
    /**
     * Sepotong teks dengan warna dan font-nya. Dipakai untuk teks yang
     * ditambahkan dan untuk potongan yang sudah ditata pada posisi x.
     */
    private static final class Piece {
        String text;
        int color;
        Font font;
        int x;

        Piece(String text, int color, Font font, int x) {
            this.text = text;
            this.color = color;
            this.font = font;
            this.x = x;
        }
    }

    /** Jarak tepi (piksel) di sekeliling teks. */
    private int padding = 0;
    /** Ukuran font MIDP (Font.SIZE_SMALL, dll). */
    private int fontSize = Font.SIZE_MEDIUM;
    /** Penerima tombol selain atas/bawah. */
    private KeyHandler keyHandler;
    /** Potongan teks yang ditambahkan, belum ditata. */
    private Vector pieces = new Vector();
    /**
     * Baris-baris yang sudah ditata, masing-masing Vector berisi Piece.
     * Hanya diganti utuh oleh endUpdate(), jadi paint() tidak pernah
     * melihat tataan setengah jadi.
     */
    private volatile Vector lines = new Vector();
    /** Kedalaman beginUpdate() yang belum ditutup endUpdate(). */
    private int updateDepth = 0;
    /** Baris pertama yang ditampilkan. */
    private int position = 0;

    /**
     * Membuat canvas.
     *
     * @param title Judul, atau null.
     */
    public TextCanvas(String title) {
        setTitle(title);
    }

    /**
     * @param padding Jarak tepi dalam piksel.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * @param fontSize Ukuran font MIDP (Font.SIZE_SMALL, dll).
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * @param keyHandler Penerima tombol selain atas/bawah.
     */
    public void setKeyHandler(KeyHandler keyHandler) {
        this.keyHandler = keyHandler;
    }

    /**
     * Menghapus semua teks. Tampilan berubah setelah endUpdate().
     */
    public void clearItems() {
        pieces.removeAllElements();
    }

    /**
     * Menambahkan teks. Karakter '\n' di dalam teks memulai baris baru.
     *
     * @param text Teks.
     * @param color Warna 0xRRGGBB.
     * @param style Gaya font MIDP (Font.STYLE_PLAIN, Font.STYLE_BOLD).
     * @param item Nomor item tempat teks ditambahkan.
     */
    public void addText(String text, int color, int style, int item) {
        pieces.addElement(new Piece(text, color,
            Font.getFont(Font.FACE_SYSTEM, style, fontSize), 0));
    }

    /**
     * Mengakhiri baris.
     *
     * @param item Nomor item yang barisnya diakhiri.
     */
    public void newLine(int item) {
        pieces.addElement(new Piece("\n", 0, null, 0));
    }

    /**
     * Mulai mengubah teks.
     */
    public void beginUpdate() {
        updateDepth++;
    }

    /**
     * Selesai mengubah teks: menata ulang baris lalu menggambar ulang.
     */
    public void endUpdate() {
        if (--updateDepth == 0) {
            layout();
            repaint();
        }
    }

    /**
     * @return Nomor baris pertama yang ditampilkan.
     */
    public int getPosition() {
        return position;
    }

    /**
     * @param position Nomor baris pertama yang ditampilkan.
     */
    public void setPosition(int position) {
        this.position = position;
        repaint();
    }

    /**
     * @return Tinggi satu baris dalam piksel.
     */
    private int lineHeight() {
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, fontSize)
            .getHeight();
    }

    /**
     * Melipat semua potongan teks menjadi baris-baris selebar layar.
     */
    private void layout() {
        int width = getWidth() - 2 * padding;
        Vector result = new Vector();
        Vector line = new Vector();
        int x = 0;
        for (int p = 0; p < pieces.size(); p++) {
            Piece piece = (Piece) pieces.elementAt(p);
            String text = piece.text;
            StringBuffer part = new StringBuffer();
            int partX = x;
            int start = 0;
            while (start <= text.length()) {
                // Cari akhir kata
                int end = start;
                while (end < text.length() && text.charAt(end) != ' '
                        && text.charAt(end) != '\n') {
                    end++;
                }
                String word = text.substring(start, end);
                if (word.length() > 0) {
                    String token = x > 0 ? " " + word : word;
                    int w = piece.font.stringWidth(token);
                    if (x > 0 && x + w > width) {
                        // Kata tidak muat: pindah ke baris berikutnya
                        addPart(line, part, piece, partX);
                        result.addElement(line);
                        line = new Vector();
                        token = word;
                        w = piece.font.stringWidth(word);
                        x = 0;
                        partX = 0;
                    }
                    part.append(token);
                    x += w;
                }
                if (end < text.length() && text.charAt(end) == '\n') {
                    addPart(line, part, piece, partX);
                    result.addElement(line);
                    line = new Vector();
                    x = 0;
                    partX = 0;
                }
                start = end + 1;
            }
            addPart(line, part, piece, partX);
        }
        if (line.size() > 0) {
            result.addElement(line);
        }
        lines = result;
    }

    /**
     * Memindahkan teks yang terkumpul ke baris lalu mengosongkannya.
     */
    private static void addPart(Vector line, StringBuffer part, Piece piece,
            int x) {
        if (part.length() > 0) {
            line.addElement(new Piece(part.toString(), piece.color,
                piece.font, x));
            part.setLength(0);
        }
    }

    /**
     * Menggambar latar putih dan baris-baris mulai dari posisi sekarang.
     */
    protected void paint(Graphics g) {
        Vector shown = lines;
        int lineHeight = lineHeight();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        int y = padding;
        for (int i = position; i < shown.size() && y < getHeight(); i++) {
            Vector line = (Vector) shown.elementAt(i);
            for (int j = 0; j < line.size(); j++) {
                Piece piece = (Piece) line.elementAt(j);
                g.setColor(piece.color);
                g.setFont(piece.font);
                g.drawString(piece.text, padding + piece.x, y,
                    Graphics.TOP | Graphics.LEFT);
            }
            y += lineHeight;
        }
    }

    /**
     * Atas/bawah menggulung satu baris; tombol lain diteruskan ke
     * KeyHandler.
     *
     * @param keyCode Kode tombol yang ditekan.
     */
    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        int visible = (getHeight() - 2 * padding) / lineHeight();
        if (action == UP) {
            if (position > 0) {
                setPosition(position - 1);
            }
        } else if (action == DOWN) {
            if (position < lines.size() - visible) {
                setPosition(position + 1);
            }
        } else {
            keyHandler.onKey(keyCode);
        }
    }
}
