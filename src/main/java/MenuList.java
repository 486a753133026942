import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Daftar isi: judul-judul bab. Memilih judul membuka isi bab itu.
 */
public final class MenuList extends List implements CommandListener {
    /**
     * Command Pindah ke nomor bab.
     */
    private Command jumpCommand = new Command("Pindah", Command.SCREEN, 1);

    /**
     * Command Kembali ke list-index.
     */
    private Command backCommand = new Command("Kembali", Command.BACK, 2);

    /**
     * Pointer ke MIDlet.
     */
    private RatibHaddadMIDlet midlet;

    /**
     * Membuat list.
     *
     * @param midlet Pointer ke MIDlet.
     * @param returnTo Tidak dipakai; Kembali selalu ke list-index.
     */
    public MenuList(RatibHaddadMIDlet midlet, Displayable returnTo) {
        super("Daftar Isi", List.IMPLICIT);
        this.midlet = midlet;
        setCommandListener(this);
        addCommand(jumpCommand);
        addCommand(backCommand);
    }

    /**
     * Mengisi ulang list dengan judul-judul bab, tetap memilih item yang
     * sama.
     */
    public final void refresh() {
        int selected = getSelectedIndex();
        deleteAll();
        for (int i = 0; i < midlet.titles.size(); i++) {
            append((String) midlet.titles.elementAt(i), null);
        }
        if (selected >= 0 && selected < size()) {
            setSelectedIndex(selected, true);
        }
    }

    /**
     * Memilih dan membuka bab berikutnya. Di bab terakhir tidak berubah.
     */
    public final void selectNext() {
        int index = getSelectedIndex();
        if (index < size() - 1) {
            setSelectedIndex(index + 1, true);
            openSelected(null);
        }
    }

    /**
     * Memilih dan membuka bab sebelumnya. Di bab pertama tidak berubah.
     */
    public final void selectPrevious() {
        int index = getSelectedIndex();
        if (index > 0) {
            setSelectedIndex(index - 1, true);
            openSelected(null);
        }
    }

    /**
     * Membuka isi bab yang dipilih.
     *
     * @param previousForm Tampilan tujuan saat isi ditutup; null = tetap.
     */
    private void openSelected(Displayable previousForm) {
        int index = getSelectedIndex();
        midlet.showContent(getString(index), index, previousForm);
    }

    /**
     * Menghandle commands.
     *
     * @param command Perintah yang dipanggil.
     * @param displayable UI tampilan tempat command dipanggil.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == List.SELECT_COMMAND) {
            openSelected(this);
        } else if (command == jumpCommand) {
            midlet.showPageJump();
        } else if (command == backCommand) {
            midlet.showIndex();
        }
    }
}
