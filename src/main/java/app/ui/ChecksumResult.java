package app.ui;

/**
 * How a dif file's checksum compares: a version 10 file whose stored MD5 matches its content or
 * not, a version 9 file that stores none, or no file.
 */
public enum ChecksumResult {
    VERSION_10_RIGHT, VERSION_10_WRONG, VERSION_9, MISSING
}
