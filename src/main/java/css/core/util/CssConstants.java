package css.core.util;

/** Constants shared across the program; nothing of it is used here yet. */
public interface CssConstants {
}
