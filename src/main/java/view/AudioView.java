package view;

/**
 * The range player dialog of the editors; its presenter casts it to AudioPlayDialog2.
 */
public interface AudioView {
}
