package ui;

/**
 * Penerima tombol yang tidak dipakai TextCanvas untuk menggulung teks.
 */
public interface KeyHandler {
    /**
     * Dipanggil saat tombol ditekan.
     *
     * @param keyCode Kode tombol yang ditekan.
     */
    void onKey(int keyCode);
}
