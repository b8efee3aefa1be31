package v;

/** Named by a registry. */
public class aekj { public aekj(Object o) {} }
