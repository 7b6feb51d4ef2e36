package sharing;

/** The dual-surface processor's session. */
public class SurfaceSession extends surface.Session {}
