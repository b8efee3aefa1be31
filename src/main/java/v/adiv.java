package v;

/** Named by a registry. */
public class adiv { public adiv(Object o) {} }
