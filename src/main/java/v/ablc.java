package v;

/** Named by a registry. */
public class ablc { public ablc(Object o) {} }
