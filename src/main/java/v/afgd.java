package v;

/** Named by a registry. */
public class afgd { public afgd(Object o) {} }
