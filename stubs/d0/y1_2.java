package d0;

/** Stand-in for CameraX's SurfaceRequest. */
public class y1_2 {
}
