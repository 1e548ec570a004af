/*
 * Holds the view, list position, audio item and tool id that CreationDeleteListener and
 * TagCreationDeleteListener read when a delete is confirmed.
 */
package app.editor.flow;

import app.model.AudioItem;
import app.view.CreationMoreView;

public class EditorState {
    public CreationMoreView view;
    public int position;
    public AudioItem audio;
    public int toolId;

    public EditorState(CreationMoreView view, int position, AudioItem audio, int toolId) {
        this.view = view;
        this.position = position;
        this.audio = audio;
        this.toolId = toolId;
    }
}
