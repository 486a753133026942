import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Menyimpan konfigurasi aplikasi, termasuk nomor urut dan kode aktivasi,
 * dalam satu record di record store.
 */
public final class ConfigStore {
    /** Nama record store. */
    private String fileName;
    /** ID record yang dipakai. */
    private int recordId;
    /** Versi data tersimpan. */
    private byte version = 0;
    public int progress = 0;
    /** Warna teks: 0 = berwarna, 1 = hitam. */
    public int colorMode = 0;
    /** Nomor urut yang dibuat saat instalasi pertama. */
    public int serialNumber = 0;
    /** Kode aktivasi tersimpan. */
    public String activationCode = "xxx";
    
    /**
     * Membuat ConfigStore yang baru. Membaca record yang ada atau, kalau
     * gagal, membuat record baru dengan nilai awal.
     */
    public ConfigStore() {
        fileName = "haddad10.cfg";
        // Coba baca record. Jika tidak bisa, buat.
        if (!loadRecords()) {
            RecordStore rs = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            int num = 0;
            try {
                // Coba buka (jika belum ada, buat).
                rs = RecordStore.openRecordStore(fileName, true);
            } catch            (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            }
            try {
                num = rs.getNextRecordID();
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            }
            // record ID harus di-save
            recordId = num;
            try {
                dos.writeByte(version);
                dos.writeInt(progress);
                dos.writeInt(colorMode);
                // Nomor seri
                dos.writeInt(serialNumber);
                // Kode aktivasi
                dos.writeUTF(activationCode);
                dos.flush();
            } catch (IOException ioe) {
                System.out.println(ioe);
                ioe.printStackTrace();
            }
            byte[] buffer = baos.toByteArray();
            try {
                // Tambahkan record
                rs.addRecord(buffer, 0, buffer.length);
                baos.reset();
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            }
            // close RecordStore
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
            }
        }
    }

    /**
     * Load a record store's contents, member by member.
     *
     * @return True if successful.
     */
    private boolean loadRecords() {
        RecordStore rs = null;
        RecordEnumeration re = null;
        int total = 0;
        boolean success = true;
        try {
            // Open or create the RecordStore
            rs = RecordStore.openRecordStore(fileName, true);
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();
            success = false;
        }
        // Ambil jumlah record
        try {
            total = rs.getNumRecords();
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();
        }
        
        if (total > 0) {
            try {
                re = rs.enumerateRecords(null, null, false);
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
                success = false;
            }
            // Baca setiap record
            try {
                while (re.hasNextElement()) {
                    int num = re.nextRecordId(); 

                    ByteArrayInputStream bais = 
                        new ByteArrayInputStream(rs.getRecord(num));
                    DataInputStream dis = new DataInputStream(bais);
                        
                    try {
                        recordId = num;
                        version = dis.readByte();
                        progress = dis.readInt();
                        colorMode = dis.readInt();
                        // Nomor seri
                        serialNumber = dis.readInt();
                        // Juga kode aktivasi
                        activationCode = dis.readUTF();
                            
                    } catch (EOFException eofe) {
                        System.out.println(eofe);
                        eofe.printStackTrace();
                        success = false;
                    }
                }
            } catch (RecordStoreException rse) {
                System.out.println(rse);
                rse.printStackTrace();
                success = false;
            } catch (IOException ioe) {
                System.out.println(ioe);
                ioe.printStackTrace();
                success = false;
            }
        }
        else {
            success = false;
        }
        
        // Now close the record store
        try {
            rs.closeRecordStore();
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Simpan nilai-nilai sekarang ke record yang dipakai.
     */
    public final void save() {
        RecordStore rs = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // Coba buka (jika belum ada, buat).
            rs = RecordStore.openRecordStore(fileName, true);
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();
        }
        try {
            // 1 untuk versi
            version = 1;
           
            dos.writeByte(version);
            dos.writeInt(progress);
            dos.writeInt(colorMode);
            // Nomor seri
            dos.writeInt(serialNumber);
            // Kode aktivasi
            dos.writeUTF(activationCode);

            dos.flush();
        } catch (IOException ioe) {
            System.out.println(ioe);
            ioe.printStackTrace();
        }
        // Untuk Simpan
        byte[] buffer = baos.toByteArray();
        try {
            // Timpa record yang ada.
            rs.setRecord(recordId, buffer, 0, buffer.length);
            baos.reset();
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();
        }
        // close RecordStore
        try {
            rs.closeRecordStore();
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();
        }
    }
}
