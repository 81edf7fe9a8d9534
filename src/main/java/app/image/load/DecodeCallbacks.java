package app.image.load;

/**
 * Holder for the nested DecodeCallback type, which declares no methods.
 */
public interface DecodeCallbacks {  interface DecodeCallback {
}
}
