package androidx.lifecycle;

/** A lifecycle; saved state attached to a registry is tied to it. */
public class ModelLifecycle {
}
