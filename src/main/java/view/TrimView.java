package view;

/**
 * The cut player dialog; PlaybackProgressController casts it to CutPlayDialog.
 */
public interface TrimView {
}
