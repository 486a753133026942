import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * MIDlet utama dzikir Ratib Al-Haddad. Berisi juga beberapa fungsi bantu.
 */
public class RatibHaddadMIDlet extends MIDlet implements Runnable {
    private SplashCanvas splashCanvas;
    public MenuList menu;
    private IndexList indexList;
    public ConfigStore config;
    private ContentForm contentForm;
    private PageJumpForm pageJumpForm;
    private ListForm listForm;
    private ActivationForm activationForm;
    private PaymentForm paymentForm;
    
    private boolean created = false;
    /** True = startup sudah selesai. */
    private boolean started = false;

    /** Judul-judul bab, dibaca dari titles.dat. */
    public Vector titles;
    /** Nama file isi yang hendak dibuka saat bekerja sebagai thread. */
    private String contentFileName;
    /** Nama judul yang hendak dibuka saat bekerja sebagai thread. */
    private String pageTitle;
    /** Isi yang dibaca saat bekerja sebagai thread. */
    private Vector contents;
    /** Nomor bab (berbasis nol) yang hendak dibuka saat bekerja sebagai thread. */
    private int pageNumber;
    /** Teks Bantuan. */
    private static String helpText = 
        "Software ini berisi sejarah, latar belakang, rahasia hitungan, ijazah, " + 
        "cara, waktu, bacaan, terjemah dan manfaat-manfaat membaca dzikir " + 
        "Ratib Al-Haddad. Isi disusun oleh Rudi Wiratama.";

    /**
     * Membuat aplikasi baru beserta canvas logo. List dan form lain dibuat
     * kemudian oleh initialize().
     */
    public RatibHaddadMIDlet() {
        // Buat canvas untuk menampilkan logo
        splashCanvas = new SplashCanvas(this);
    }

    /**
     * Membuat semua list dan form. Dipanggil dari SplashCanvas selama logo
     * ditampilkan.
     */
    public final void initialize() {
        // Buat vektor kosong untuk tempat baca isi
        contents = new Vector();
        // Buat vektor untuk tempat nama judul
        titles = new Vector();

        // Baca nama-nama bab dari titles.dat
        loadEntries("titles.dat", titles, '\n');
        
        // Buka atau buat record store konfigurasi
        config = new ConfigStore();
        // Buat nomor urut untuk instalasi pertama
        if (config.serialNumber == 0) {
            config.serialNumber = 100 + Math.abs(new Random().nextInt()) % 999900;
            // Simpan nomor ini
            config.save();
        }

        // Buat menu utama
        menu = new MenuList(this, null);
        
        // Buat list-index
        indexList = new IndexList(this, null);
        indexList.refresh();
        
        // Buat form isi halaman
        contentForm = new ContentForm(this, menu);
        
        // Buat form untuk meminta nomor bab yang akan dibuka
        pageJumpForm = new PageJumpForm(this, menu);
        
        // Buat list warna teks
        listForm = new ListForm(this, indexList);

        // Buat form untuk memasukkan kode aktivasi
        activationForm = new ActivationForm(this, indexList);
        
        // Buat form pembayaran
        paymentForm = new PaymentForm(this, activationForm);
    }
    
    /**
     * Menyalakan aplikasi dan menampilkan logo. Hanya bekerja sekali.
     */
    protected void startApp() throws MIDletStateChangeException {
        // Kalau sudah started, tidak ada yang perlu dilakukan
        if (started) return;

        try {
            // Tampilkan canvas untuk logo
            showDisplayable(splashCanvas);
            // Tampilkan logo
            splashCanvas.start();
            // Tanda sudah berhasil dinyalakan
            started = true;
        } catch (SecurityException e) {
            e.printStackTrace();
            System.out.println("Exception during startApp()");
            throw new MIDletStateChangeException("Failed to startup!");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception during startApp()");
            throw new MIDletStateChangeException("Failed to startup!");
        }
    }
    
    /**
     * Menampilkan Displayable yang diberikan.
     * 
     * @param displayable Objek Displayable (seperti Form) yang hendak 
     *  diperlihatkan.
     */
    public final void showDisplayable(Displayable displayable) {
        Display.getDisplay(this).setCurrent(displayable);
    }

    /**
     * Tidak melakukan apa-apa.
     */
    public void pauseApp() {}

    /** 
     * Tidak melakukan apa-apa.
     * 
     * @param unconditional True = cancel any requests for a pause.
     */
    public void destroyApp(boolean unconditional) {}

    /** 
     * Memanggil destroyApp() lalu notifyDestroyed() untuk 
     * memberhentikan aplikasi.
     */
    public final void exitApp() {
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Menampilkan alert "Bantuan".
     */
    public final void showHelp() {
        showAlert("Bantuan", AlertType.INFO, helpText);
    }

    /** 
     * Menampilkan alert "Tentang".
     */
    public final void showAbout() {
        showAlert("Tentang", AlertType.INFO, 
            "Nomor Urut: " + config.serialNumber + "\n\n" + 
            "Dzikir Ratib Al-Haddad" + "\n" + 
            "Versi " + getAppProperty("MIDlet-Version") + "\n" + 
            "Dibuat oleh Andi Pratama\n" + 
            "Penyusun Rudi Wiratama" + "\n" + 
            "Hak Cipta \u00a9 2008-2014 Sampelware");
    }

    /**
     * Menampilkan form pindah ke nomor bab.
     */
    public final void showPageJump() {
        showDisplayable(pageJumpForm);
    }

    /**
     * Menampilkan list warna teks.
     */
    public final void showList() {
        listForm.refresh();
        showDisplayable(listForm);
    }

    /** 
     * Menampilkan list-index.
     */
    public final void showIndex() {
        indexList.refresh();
        showDisplayable(indexList);
    }

    /**
     * Menampilkan menu utama.
     */
    public final void showMenu() {
        menu.refresh();
        showDisplayable(menu);
    }
    
    /**
     * Menampilkan form isi dengan teks tunggu, lalu membaca isi bab dalam
     * sebuah thread.
     * 
     * @param title Judul bab.
     * @param pageNumber Nomor bab berbasis nol.
     * @param previousForm Tampilan tujuan saat form isi ditutup; null = 
     *  tetap yang lama.
     */
    public final void showContent(String title, int pageNumber, 
            Displayable previousForm) {
        contentForm.showLoading();
        if (previousForm != null)
            contentForm.returnTo = previousForm;
        // Tampilkan form isi halaman
        showDisplayable(contentForm);

        this.pageNumber = pageNumber;
        pageTitle = title;
        // Buat nama file - 1-berbasis
        contentFileName = "contents" + (pageNumber + 1) + ".dat";
        // Baca data di run()
        new Thread(this).start();
    }
    
    /**
     * Menampilkan form aktivasi.
     */
    public final void showActivationForm() {
        // Menampilkan formnya
        showDisplayable(activationForm);
    }
    
    /**
     * Menampilkan form pembayaran untuk membeli kode aktivasi.
     */
    public final void showPayment() {
        paymentForm.showPaymentInfo();
        paymentForm.setPosition(0);
        showDisplayable(paymentForm);
    }
    
 
    /**
     * Membaca isi bab dari file lalu menampilkannya di form isi.
     */
    public void run() {
        try {
            // Baca isi bab dari file.
            loadEntries(contentFileName, contents, '|');
        
            // Ambil entri pertama.
            String rawTopic = (String)contents.elementAt(0);
              
            if (pageNumber < 8) {
                // Judul dan isi
                contentForm.showTwoPairs("Judul:", pageTitle, "Isi:", rawTopic);
            } else {
                String arabic = "";
                String translation = "";
                // Ambil bagian sebelah kiri bertanda '&'
                Tokenizer tokens = new Tokenizer(rawTopic, "&");
                if (tokens.hasMoreTokens()) {
                    arabic = tokens.nextToken();
                    // Buang spasi-spasi sebelum dan sesudah
                    arabic = arabic.trim();
                }
                // Ambil bagian sebelah kanan bertanda '&'
                if (tokens.hasMoreTokens()) {
                    translation = tokens.nextToken();
                    // Buang spasi-spasi sebelum dan sesudah
                    translation = translation.trim();
                }
 
                // Judul, isi dan artinya
                contentForm.showThreePairs("Judul:", pageTitle,
                    "Isi:", arabic,
                    "Artinya:", translation);
            }
        } catch (Exception e) {
            // Kesalahan saat membaca isi diabaikan.
        }
    }
    
    /**
     * Menghitung kode aktivasi dari nomor urut.
     * 
     * @param code Nomor urut.
     * @return Kode aktivasi dalam heksadesimal.
     */
    public static String toActivationCode(int code) {
        try {
            // Nomor urut di-XOR dua kali lalu ditulis dalam heksadesimal.
            return Integer.toHexString((code ^ 0x67a150) ^ 0x3dd408);
        } catch (NumberFormatException e) {
        } catch (Exception e) {}
        return null;
    }

    /**
     * Baca sebuah file berisi elemen-elemen ke dalam sebuah vektor.
     * 
     * @param filename Nama file yang hendak dibaca.
     * @param entries Vektor yang diisi.
     * @param separator Karakter pemisah entri.
     */
    private void loadEntries(String filename, Vector entries, int separator) {
        InputStream in = this.getClass().getResourceAsStream(filename);
        EntryLoader loader = new EntryLoader();
        loader.load(in, entries, separator);
        loader.close();
    }
    
    /**
     * Membantu membuat Image dari suatu file.
     * 
     * @param name Nama gambar.
     * @return Gambar yang dibuat dari nama ini, atau null kalau tidak bisa
     *  dibaca atau dibuat.
     */
    public static Image loadImage(String name) {
        Image img = null;
        try {
            img = Image.createImage("/" + name + ".png");
        } catch (java.io.IOException e) {
            System.out.println("Image " + name + " could not be loaded.");
        }
        return img;
    }

    /**
     * Menggambar gambar yang telah diklip.
     */
    public static void drawImageClipped(Canvas canvas, Graphics g, 
            int x, int y, int width, int height, Image image, int ix, int iy) {
        // Pasang clip.
        g.setClip(x, y, width, height);
        // Menggambar gambar disitu, digeser sehingga titik (ix, iy) gambar
        // jatuh di (x, y).
        g.drawImage(image, x - ix, y - iy, Graphics.TOP | Graphics.LEFT);
        // Kembalikan clip ke seluruh layar.
        g.setClip(0, 0, canvas.getWidth(), canvas.getHeight()); 
    }

    /**
     * Membuat alert.
     * 
     * @param title Judul alert.
     * @param typ AlertType.ERROR, CONFIRMATION, INFO, WARNING, dll.
     * @param text Teks dalam alert.
     */
    public final void showAlert(String title, AlertType typ, String text) {
        Alert alert = new Alert(title, text, null, typ);
        // Alert tetap tampil sampai ditutup pengguna.
        alert.setTimeout(Alert.FOREVER);
        showDisplayable(alert);
    }
}
