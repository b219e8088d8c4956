package s3;

/** The app's shrunk multi-model-loader factory handed to a model loader factory. */
public interface y_2 {
}
