import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Layar pertama: Daftar Isi, Warna Teks, Bantuan, Tentang dan Keluar.
 */
public final class IndexList extends List implements CommandListener {
    /**
     * Pointer ke MIDlet.
     */
    private RatibHaddadMIDlet midlet;

    /**
     * Membuat list.
     *
     * @param midlet Pointer ke MIDlet.
     * @param returnTo Tidak dipakai.
     */
    public IndexList(RatibHaddadMIDlet midlet, Displayable returnTo) {
        super("Ratib Al-Haddad", List.IMPLICIT);
        this.midlet = midlet;
        setCommandListener(this);
    }

    /**
     * Membuat ulang item-item list.
     */
    public final void refresh() {
        deleteAll();
        append("Daftar Isi", null);
        append("Warna Teks", null);
        append("Bantuan", null);
        append("Tentang", null);
        append("Keluar", null);
    }

    /**
     * Menghandle commands. Daftar Isi hanya terbuka kalau aplikasi sudah
     * diaktifkan; kalau belum, tampil cara membeli kode aktivasi.
     *
     * @param command Perintah yang dipanggil.
     * @param displayable UI tampilan tempat command dipanggil.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command != List.SELECT_COMMAND) {
            return;
        }
        switch (getSelectedIndex()) {
            case 0:
                if (midlet.config.activationCode.equals(
                        RatibHaddadMIDlet.toActivationCode(
                            midlet.config.serialNumber))) {
                    midlet.showMenu();
                } else {
                    midlet.showPayment();
                }
                break;
            case 1:
                midlet.showList();
                break;
            case 2:
                midlet.showHelp();
                break;
            case 3:
                midlet.showAbout();
                break;
            case 4:
                midlet.exitApp();
                break;
        }
    }
}
