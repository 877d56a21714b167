package pipes;

/** Both directions of a byte connection. */
public interface Pipe {
    /** Bytes arriving from the other side. */
    PipeSource getSource();

    /** Bytes going to the other side. */
    PipeSink getSink();
}
