import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import ui.KeyHandler;
import ui.TextCanvas;

/**
 * Tampilan isi satu bab.
 */
public final class ContentForm extends TextCanvas
    implements KeyHandler, CommandListener {
    /**
     * Tombol Tutup, dipasang setelah isi tampil.
     */
    private Command closeCommand = new Command("Tutup", Command.BACK, 1);

    /**
     * Tombol Batal, dipasang selama isi sedang dimuat.
     */
    private Command cancelCommand = new Command("Batal", Command.BACK, 1);

    /**
     * Command ke bab berikutnya di menu. 
     */
    private Command nextCommand = new Command("Berikutnya", Command.SCREEN, 2);

    /**
     * Command ke bab sebelumnya di menu. 
     */
    private Command prevCommand = new Command("Sebelumnya", Command.SCREEN, 3);

    /**
     * Tampilan tujuan saat form ditutup.
     */
    public Displayable returnTo;

    /**
     * Pointer ke MIDlet.
     */
    private RatibHaddadMIDlet midlet;

    /**
     * Indeks item berikutnya.
     */
    private int itemIndex = 0;

    /**
     * Command terpasang: 1 = hanya Batal, 2 = Tutup, Berikutnya dan
     * Sebelumnya.
     */
    private char state = 0;

    /**
     * Membuat form.
     * 
     * @param midlet Pointer ke MIDlet.
     * @param returnTo Displayable untuk dikembalikan.
     */
    ContentForm(RatibHaddadMIDlet midlet, Displayable returnTo) {
        super(null);
        setPadding(3);
        setFontSize(Font.SIZE_SMALL);
        setKeyHandler(this);

        this.midlet = midlet;
        this.returnTo = returnTo;
        setCommandListener(this);

        // Mula-mula hanya tombol Batal.
        state = 1;
        addCommand(cancelCommand);
    }

    /**
     * Tombol kiri/kanan pindah ke bab sebelumnya/berikutnya.
     *
     * @param keyCode Kode tombol yang ditekan.
     */
    public final void onKey(int keyCode) {
        // Kalau tombol kiri ditekan
        if (this.getGameAction(keyCode) == Canvas.LEFT) {
            midlet.menu.selectPrevious();
        }
                
        // Kalau tombol kanan ditekan
        else if (this.getGameAction(keyCode) == Canvas.RIGHT) {
            midlet.menu.selectNext();
        }
    }
   
    /**
     * Mengosongkan form dan menampilkan teks tunggu. Hanya tombol Batal
     * yang terpasang selama isi dimuat.
     */
    public final void showLoading() {
        clearItems();
        itemIndex = 0;
         
        if (state == 2) {
            removeCommand(closeCommand);
            removeCommand(nextCommand);
            removeCommand(prevCommand);
             
            state = 1;
             
            this.addCommand(cancelCommand);
        }
         
        beginUpdate();
        int position = getPosition();

        // Warna teks hijau, atau hitam kalau colorMode == 1
        int textColor = 0x008000;
        if (midlet.config.colorMode == 1) {
            textColor = 0;
        }
        addText("Tunggu sebentar...", textColor,
            Font.STYLE_PLAIN, itemIndex);
        newLine(itemIndex);
        setPosition(position);
        endUpdate();
        itemIndex++;
    }

    /**
     * Mengosongkan form lalu menampilkan dua pasang judul dan isi.
     *
     * @param title1 Judul pasangan pertama.
     * @param text1 Isi pasangan pertama.
     * @param title2 Judul pasangan kedua.
     * @param text2 Isi pasangan kedua.
     */
    public final void showTwoPairs(String title1, String text1, String title2, 
            String text2) {
        clearItems();
        itemIndex = 0;

        appendPair(title1, text1);

        appendPair(title2, text2);

        removeCommand(cancelCommand);
        state = 2;
        
        this.addCommand(closeCommand);
        this.addCommand(nextCommand);
        this.addCommand(prevCommand);
    }
    
    /**
     * Mengosongkan form lalu menampilkan tiga pasang judul dan isi.
     *
     * @param title1 Judul pasangan pertama.
     * @param text1 Isi pasangan pertama.
     * @param title2 Judul pasangan kedua.
     * @param text2 Isi pasangan kedua.
     * @param title3 Judul pasangan ketiga.
     * @param text3 Isi pasangan ketiga.
     */
    public final void showThreePairs(String title1, String text1, String title2, 
            String text2, String title3, String text3) {
        clearItems();
        itemIndex = 0;

        appendPair(title1, text1);

        appendPair(title2, text2);

        appendPair(title3, text3);

        removeCommand(cancelCommand);
        state = 2;
        
        this.addCommand(closeCommand);
        this.addCommand(nextCommand);
        this.addCommand(prevCommand);
    }
    
    /**
     * Helper untuk menambahkan pasangan judul dan isi.
     *
     * @param title Judul.
     * @param text Isi.
     */
    private void appendPair(String title, String text) {
        beginUpdate();

        // Judul oranye, isi hijau; keduanya hitam kalau colorMode == 1
        int titleTextColor = 0xFF8040;
        int textColor = 0x008000;
        if (midlet.config.colorMode == 1) {
            titleTextColor = 0;
            textColor = 0;
        }
        addText(title, titleTextColor,
            Font.STYLE_BOLD, itemIndex);
        newLine(itemIndex);
        itemIndex++;

        addText(text, textColor,
            Font.STYLE_PLAIN, itemIndex);
        newLine(itemIndex);
        itemIndex++;

        newLine(itemIndex);
        setPosition(0);
        endUpdate();
    }
    
    /**
     * Menghandle commands.
     *
     * @param command Command perintah yang dipanggil.
     * @param displayable UI display dimana command ini terjadi.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == closeCommand) {
            midlet.showDisplayable(returnTo);
        } else if (command == cancelCommand) {
            midlet.showDisplayable(returnTo);
        } else if (command == nextCommand) {
            midlet.menu.selectNext();
        } else if (command == prevCommand) {
            midlet.menu.selectPrevious();
        }
    }
}
