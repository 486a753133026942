import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Membaca file teks UTF-8 berisi entri-entri yang dipisahkan satu karakter
 * pemisah.
 */
public final class EntryLoader {
    /** Stream yang sedang dibaca. */
    private InputStream in;

    /**
     * Mengosongkan vektor lalu mengisinya dengan entri-entri dari stream.
     *
     * @param in Stream yang dibaca.
     * @param entries Vektor yang diisi, satu String per entri.
     * @param separator Karakter pemisah entri (misalnya '\n' atau '|').
     */
    public void load(InputStream in, Vector entries, int separator) {
        this.in = in;
        entries.removeAllElements();
        StringBuffer entry = new StringBuffer();
        try {
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            int c;
            while ((c = reader.read()) != -1) {
                if (c == separator) {
                    entries.addElement(entry.toString());
                    entry.setLength(0);
                } else {
                    entry.append((char) c);
                }
            }
        } catch (IOException ioe) {
            System.out.println(ioe);
            ioe.printStackTrace();
        }
        // Entri terakhir tanpa pemisah di belakangnya
        if (entry.length() > 0) {
            entries.addElement(entry.toString());
        }
    }

    /**
     * Menutup stream yang dibaca.
     */
    public void close() {
        try {
            in.close();
        } catch (IOException ioe) {
            System.out.println(ioe);
            ioe.printStackTrace();
        }
    }
}
