package camera;

/** A use case's config as the camera keeps it. */
public class UseCaseConfig {}
