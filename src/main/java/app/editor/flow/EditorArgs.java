package app.editor.flow;

import contract.MergeMoreView;

/**
 * Holds the host with its start mode and id; Listener declares no methods.
 */
public class EditorArgs {
    public MergeMoreView host;
    public Listener listener;

    public int startMode;
    public int startId;

    public EditorArgs(MergeMoreView host, int startMode, int startId) {
        this.host = host;
        this.startMode = startMode;
        this.startId = startId;
    }

    public interface Listener {
    }
}
