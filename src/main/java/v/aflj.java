package v;

/** Named by a registry. */
public class aflj { public aflj(Object o) {} }
