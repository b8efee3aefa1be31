package v;

/** Named by a registry. */
public class afdu { public afdu(Object o) {} }
