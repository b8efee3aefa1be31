package v;

/** Named by a registry. */
public class azvd {}
