package v;

/** Named by a registry. */
public class adck { public adck(Object o) {} }
