package camera;

import com.google.android.gms.internal.mlkit_vision_face_bundled.re_2;

public final class BinaryMessengerHolder {
    /**
     * Built once when the class loads and shared by every holder.
     */
    public static final od.i_2 MESSAGE_CODEC = re_2.b(new unnamed.CodecProvider(1));
    public final wc.f_2 binaryMessenger;

    public BinaryMessengerHolder(wc.f_2 binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
