package v;

/** Named by a registry. */
public class adbe { public adbe(Object o) {} }
