package selection;

/**
 * What a colour list of the editor reports a pick to (app.callbacks.CustomizeCallback): its kind
 * says whether the colour goes on the selected sticker or on the next text.
 */
public interface ColorSelectionListener {
}
