import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * List untuk memilih warna teks: Berwarna (colorMode 0) atau Hitam
 * (colorMode 1).
 */
public final class ListForm extends List implements CommandListener {
    /**
     * Pointer ke form yang akan dikembalikan.
     */
    private Displayable returnTo;

    /**
     * Pointer ke MIDlet.
     */
    private RatibHaddadMIDlet midlet;

    /**
     * Membuat list.
     *
     * @param midlet Pointer ke MIDlet.
     * @param returnTo Tampilan yang dikembalikan setelah memilih.
     */
    public ListForm(RatibHaddadMIDlet midlet, Displayable returnTo) {
        super("Warna Teks", List.IMPLICIT);
        this.midlet = midlet;
        this.returnTo = returnTo;
        append("Berwarna", null);
        append("Hitam", null);
        setCommandListener(this);
    }

    /**
     * Memilih item sesuai konfigurasi sekarang.
     */
    public final void refresh() {
        setSelectedIndex(midlet.config.colorMode, true);
    }

    /**
     * Menyimpan pilihan warna lalu kembali.
     *
     * @param command Perintah yang dipanggil.
     * @param displayable UI tampilan tempat command dipanggil.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == List.SELECT_COMMAND) {
            midlet.config.colorMode = getSelectedIndex();
            midlet.config.save();
            midlet.showDisplayable(returnTo);
        }
    }
}
