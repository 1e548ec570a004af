package app.editor.flow;

import app.model.AudioItem;
import app.view.CreationMoreView;

/**
 * Plain holder handed to the delete listeners. Every field is public and mutable.
 */
public class EditorState {
    public CreationMoreView view;
    public int startPosition;
    public AudioItem audio;
    public int endPosition;

    public EditorState(CreationMoreView view, int startPosition, AudioItem audio, int endPosition) {
        this.view = view;
        this.startPosition = startPosition;
        this.audio = audio;
        this.endPosition = endPosition;
    }
}
