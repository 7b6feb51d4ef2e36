package d0;

/** Stand-in for CameraX's Preview.SurfaceProvider. */
public interface o0_2 {
    void a(y1_2 request);
}
