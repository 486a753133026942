/*
 * A scrollable text screen that explains how to buy an activation code, and whose single OK
 * command hands control to the MIDlet's activation form. The MIDlet calls showPaymentInfo to
 * rebuild the text just before showing the screen. Each paragraph becomes one item on the
 * TextCanvas base class. The text colour follows the shared config's colorMode. The form registers
 * itself as key handler, but its onKey does nothing, so keys get no screen-specific action.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import ui.KeyHandler;
import ui.TextCanvas;

/**
 * Tampilan cara membeli kode aktivasi.
 */
public final class PaymentForm extends TextCanvas implements KeyHandler, 
        CommandListener {
    /**
     * Tombol Setuju untuk pindah ke form aktivasi.
     */
    private Command okCommand = new Command("Setuju", Command.OK, 1);

    /**
     * Pointer ke MIDlet.
     */
    private RatibHaddadMIDlet midlet;

    /** Indeks item berikutnya. */
    private int messageIndex = 0;
    /**
     * Membuat form.
     * 
     * @param midlet Pointer ke MIDlet.
     * @param returnTo Tidak dipakai.
     */
    PaymentForm(RatibHaddadMIDlet midlet, Displayable returnTo) {
        super(null);
        setPadding(3);
        setFontSize(Font.SIZE_SMALL);
        setKeyHandler(this);

        this.midlet = midlet;
        // The form listens to its own commands, and okCommand is the only command added, so
        // commandAction never sees any other command from this screen.
        setCommandListener(this);
        addCommand(okCommand); 
    }

    /**
     * Tidak melakukan apa-apa.
     * 
     * @param keyCode Kode tombol yang ditekan.
     */
    public final void onKey(int keyCode) {
    }

    /**
     * Mengisi tampilan dengan keterangan pembayaran.
     */ 
    public final void showPaymentInfo() {
        // Clearing the items and resetting messageIndex to 0 makes each call rebuild the text from
        // scratch, so repeated calls from showPayment never stack a second copy of the paragraphs.
        clearItems();
        this.messageIndex = 0;
        // Every addText and newLine below sits between this beginUpdate and the endUpdate at the
        // end of the method.
        beginUpdate();
        getPosition();
        // Warna teks hijau, atau hitam kalau colorMode == 1
        int textColor = 0x008000;
        // colorMode is read from the shared config on each call, so a changed setting takes effect
        // the next time this method runs. Mode 1 gives black (0), and any other value gives green
        // 0x008000.
        if (midlet.config.colorMode == 1) {
            textColor = 0;
        }
        // Add isi dalam formnya
        addText("Anda membutuhkan kode langsung dari pembuatnya untuk mengaktifkan " +
            "software ini. Dapatkan segera! Hanya Rp 21.000,- Bayar sekali " +
            "untuk selamanya.\n", 
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        // Each paragraph uses one item index for both its text and the newLine that ends it, and
        // then the index is advanced. The seven paragraphs therefore get indices 0 through 6, and
        // messageIndex ends at 7.
        newLine(messageIndex);
        messageIndex++;
        addText("Caranya transfer biaya diatas ke pilihan rekening dibawah ini:\n\n" +
            "Bank Central Asia - BCA\nNo Rek: 1234567890\n" + 
            "Nama: Andi Pratama S Com\nCabang: KCP Dewi Sartika Jakarta Timur\n\n" + 
            "BANK MANDIRI\nNo Rek: 123-00-0000000-0\nNama: Andi Pratama S.Kom.\n" +
            "Cabang: Jakarta Condet\n\nBNI TAPLUS\nNo Rek: 0000000000\n" + 
            "Nama: Bpk Andi Pratama, S. COM.\nCabang: Jatinegara\n\n" +
            "BRI SIMPEDES\nNo Rek: 0000-01-000000-00-0\nNama: Andi Pratama S Com\nCabang: 3219 unit Condet\n\n" +
            "CIMB NIAGA\nNo Rek: 000-01-00000-00-0\nNama: Andi Pratama\nCabang: JKT-IBC TEBET\n\n", 
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        newLine(messageIndex);
        messageIndex++;
        addText("Pembayaran dapat dilakukan melalui : ATM / Internet Banking / M-Banking / SMS-Banking / setor langsung ke bank.\n",
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        newLine(messageIndex);
        messageIndex++;
        addText("Setelah biaya anda transfer, segera beritahu kami melalui email ke " + 
            "sales@sampelware.example atau melalui SMS ke 081200000000.\n",
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        newLine(messageIndex);
        messageIndex++;
        // This shows the current config.serialNumber, which is the same number ActivationForm
        // passes to toActivationCode when it checks the entered code.
        addText("Cantumkan nomor urut (" + midlet.config.serialNumber + 
            "), nama produk, biaya terkirim, bank tujuan serta tanggal dan jam pengiriman berserta data pengirim (anda).\n",
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        newLine(messageIndex);
        messageIndex++;
        addText("Penambahan angka unik pada digit terakhir - misal Rp 21.018 - akan mempercepat proses pengecekan kiriman uang anda. " + 
            "Setelah biaya kami terima, kode akan dikirim segera " +
            "kepada anda.\n",
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        newLine(messageIndex);
        messageIndex++;
        addText("Untuk keterangan hubungi 081200000000, email support@sampelware.example atau kunjungi website kami muslim.sampelware.example dan " +
            "www.sampelware.example",
            textColor, 
            Font.STYLE_PLAIN, 
            messageIndex);
        newLine(messageIndex);
        messageIndex++;
        // Scrolling back to the top before endUpdate makes the rebuilt text open at its first
        // paragraph.
        setPosition(0);
        endUpdate();
    }
    
    
    /**
     * Menghandle commands.
     * 
     * @param command Perintah yang dipanggil.
     * @param displayable UI tampilan tempat command dipanggil.
     */
    public final void commandAction(Command command, Displayable displayable) {
        // OK always opens the activation form, whatever the user did on this screen. No other
        // command is handled.
        if (command == okCommand)
            midlet.showActivationForm();
    }
}
