import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas yang menampilkan logo selagi list dan form aplikasi dibuat.
 */
public final class SplashCanvas extends Canvas implements Runnable  {
    /** Pointer ke MIDlet who created this class. */
    private RatibHaddadMIDlet midlet;
    /** Gambar logo. */
    private Image image = null;
    /** Thread run(). */
    private Thread thread;
    /** Waktu update terakhir (ms). */
    private long startTime;
    /** Waktu sejak update sebelumnya (ms). */
    private long elapsed;
    /** Waktu total logo ditampilkan (ms). */
    private long totalElapsed;
    /** True = list dan form sudah dibuat. */
    private boolean introReady;
    /** True = thread harus berhenti. */
    private boolean stopped;

    /**
     * Membuat objek.
     * 
     * @param midlet Pointer ke MIDlet yang membuat kelas ini.
     */
    public SplashCanvas(RatibHaddadMIDlet midlet) {
        this.midlet = midlet;
        introReady = false;
        stopped = false;
        totalElapsed = 0;
        image = null;
        thread = null;
    }

    /**
     * Dipanggil saat ukuran layar berubah.
     * 
     * @param w Lebar.
     * @param h Tinggi.
     */
    protected final void sizeChanged(int w, int h) {
        // Tampilkan full screen.
        this.setFullScreenMode(true);
    }

    /**
     * Memuat logo dan menjalankan thread.
     */
    public final synchronized void start() {
        // Hanya start kalau belum running.
        if (thread == null) {
            this.setFullScreenMode(true);
            // Pilih logo sesuai tinggi layar.
            if (getHeight() < 208) {
                image = RatibHaddadMIDlet.loadImage("title1");
            } else if (getHeight() >= 208 && getHeight() < 320) {
                image = RatibHaddadMIDlet.loadImage("title2");
            } else {
                image = RatibHaddadMIDlet.loadImage("title3");
            }
                  
            totalElapsed = 0;
            introReady = false;
            stopped = false;

            thread = new Thread(this);
            thread.start();
        }
    }
    
    /** 
     * Menyetop.
     */
    private synchronized void stop() {
        thread = null;
    }

    /**
     * Menampilkan logo.
     */
    protected final void paint(Graphics g) {
        totalElapsed += this.elapsed;
        // Setelah 500 ms buat list dan form; setelah 3000 ms berhenti.
        if (this.totalElapsed > 500 && !this.introReady) {
            this.midlet.initialize();
            this.introReady = true;
        }
        else if (this.totalElapsed > 3000) {
            requestStop();
        }
        if (image != null) {
            // Latar hitam dan logo di tengah.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            RatibHaddadMIDlet.drawImageClipped(this, 
                g, 
                (getWidth() - image.getWidth()) / 2,
                (getHeight() - image.getHeight()) / 2,                
                image.getWidth(),
                image.getHeight(),
                image,
                0,
                0);
        } else {
            // Gambar background hitam sebagai alternatif.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Menggambar ulang layar sampai diminta berhenti, lalu menampilkan
     * list-index.
     */
    public final void run() {
        try {
            // Jeda minimum antar update (ms)
            final long minimumRest = 20;
            
            startTime = System.currentTimeMillis();
            
            while (!stopped) {
                long newTime = System.currentTimeMillis();
                elapsed = newTime - startTime;
                                
                // Only do something when necessary
                if (elapsed != 0) {
                    startTime = newTime;
                    this.repaint(0, 0, this.getWidth(), this.getHeight());
                    this.serviceRepaints();
                    
                    // Tunggu sisa jeda kalau update terlalu cepat
                    if (elapsed < minimumRest){
                        synchronized(this) {
                            wait(minimumRest - elapsed);
                        }
                    }
                    else if (thread != null) {
                        Thread.yield();
                    }
                }
            }
        } catch(InterruptedException e) {}
    
        stop();
        // Tampilkan list-index.
        this.midlet.showIndex();
    }
    
    /**
     * Menghentikan logo saat tombol ditekan.
     * 
     * @param keyCode Kode tombol yang ditekan.
     */
    protected final void keyPressed(int keyCode) {
        // Stop the intro when we press a key
        requestStop();
    }

    /**
     * Menghentikan logo saat layar disentuh.
     * 
     * @param x Koordinat X layar.
     * @param y Koordinat Y layar.
     */
    protected final void pointerPressed(int x, int y) {
        // Stop intro when we touch the screen
        requestStop();
    }

    /**
     * Meminta thread berhenti.
     */
    private void requestStop() {
        // Hanya berhenti kalau list dan form sudah dibuat.
        if (introReady) {
            stopped = true;
        }
    }
}
