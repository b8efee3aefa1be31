package v;

/** Named by a registry. */
public class afll { public afll(Object o) {} }
