import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form untuk meminta nomor bab yang akan dipilih.
 */
public final class PageJumpForm extends Form implements CommandListener {
    /**
     * Command Setuju.
     */ 
    private Command okCommand = new Command("Setuju", Command.OK, 1); 

    /**
     * Command Batal.
     */
    private Command cancelCommand = new Command("Batal", Command.BACK, 2); 

    /**
     * TextField untuk memasukkan nomor yang akan dibuka.
     */
    private TextField numberField;

    /**
     * Pointer ke form yang akan dikembalikan.
     */
    private Displayable returnTo;

    /**
     * Pointer ke MIDlet.
     */
    private RatibHaddadMIDlet midlet;

    /**
     * Membuat form.
     * 
     * @param midlet Pointer ke MIDlet.
     * @param returnTo Form yang harus dikembalikan oleh form ini.
     */
    public PageJumpForm(RatibHaddadMIDlet midlet, Displayable returnTo) {
        // Buat form
        super("Pindah ke...");

        // Buat textfield angka
        numberField = new TextField("Masukkan Nomor (1-42):", "", 4, TextField.NUMERIC);
        
        this.midlet = midlet;
        this.returnTo = returnTo;
        setCommandListener(this);

        // Tambahkan perintah-perintah
        addCommand(okCommand); 
        addCommand(cancelCommand);
        
        // Kosongkan
        numberField.setString("");
        append(numberField);
    }

    /**
     * Menghandle commands di layar number.
     * 
     * @param command Perintah yang dipanggil.
     * @param displayable UI layar tempat command ini telah terjadi.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // Ambil nomor
            String s = numberField.getString().trim();
            if (s.length() > 0) {
                int number;
                try {
                    number = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    // Isian bukan angka (misalnya hanya "-").
                    number = 0;
                }
                if (number <= 0 || number > 42) {
                    // Nomor di luar jangkauan.
                    midlet.showAlert(getTitle(), AlertType.ERROR, 
                        "Masukkan Nomor (1-42)");
                } else {
                    // Pilih item di menu lalu kembali.
                    midlet.menu.setSelectedIndex(number - 1, true);
                    midlet.showDisplayable(returnTo);
                }
            } else {
                // Isian kosong.
                midlet.showAlert(getTitle(), AlertType.ERROR, 
                    "Masukkan Nomor (1-42)");
            }
        } else if (command == cancelCommand) {
            midlet.showDisplayable(returnTo);
        }
    }
}
