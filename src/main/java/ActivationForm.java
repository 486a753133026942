import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form untuk memasukkan kode aktivasi.
 */
public final class ActivationForm extends Form implements CommandListener {
    /**
     * Command Setuju.
     */ 
    private Command okCommand = new Command("Setuju", Command.OK, 1); 

    /**
     * Command Batal.
     */
    private Command cancelCommand = new Command("Batal", Command.BACK, 2); 

    /**
     * Text box untuk memasukkan kode aktivasi.
     */
    private TextField codeField;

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
    public ActivationForm(RatibHaddadMIDlet midlet, Displayable returnTo) {
        // Buat form
        super("Aktifkan");

        // Buat textfield untuk memasukkan kode.
        codeField = new TextField("Masukkan Kode:", "", 25, TextField.ANY);
        
        this.midlet = midlet;
        this.returnTo = returnTo;
        setCommandListener(this);

        // Tambahkan perintah-perintah
        addCommand(okCommand);
        addCommand(cancelCommand);
        
        // Kosongkan
        codeField.setString("");
        append(codeField);
    }

    /**
     * Menghandle commands.
     * 
     * @param command Perintah yang dipanggil.
     * @param displayable UI tampilan tempat command dipanggil.
     */
    public final void commandAction(Command command, 
            Displayable displayable) {
        if (command == okCommand) {
            String inputText = codeField.getString();
            String s = inputText.trim();
            if (s.length() > 0) {
                String upToCode = RatibHaddadMIDlet.toActivationCode(
                    midlet.config.serialNumber);
                if (s.toLowerCase().compareTo(upToCode.toLowerCase()) == 0) {
                    midlet.config.activationCode = upToCode;
                    midlet.config.save();
                    // Ganti ke menu.
                    midlet.showMenu();
                } else {
                    // Kode tidak cocok.
                    midlet.showAlert(getTitle(), AlertType.ERROR, "Kode salah!");
                }
            } else {
                // Isian kosong.
                midlet.showAlert(getTitle(), AlertType.ERROR, "Kode salah!");
            }
        } else if (command == cancelCommand) {
            midlet.showDisplayable(returnTo);
        }
    }
}
