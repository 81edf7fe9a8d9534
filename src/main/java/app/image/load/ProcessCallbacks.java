package app.image.load;

/**
 * Holder for the nested ProcessCallback type, which declares no methods.
 */
public interface ProcessCallbacks {   interface ProcessCallback {
}
}
