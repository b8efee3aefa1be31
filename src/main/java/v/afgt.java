package v;

/** Named by a registry. */
public class afgt { public afgt(Object o) {} }
