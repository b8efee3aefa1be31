package app.ui;

/**
 * Merges the rows of elements with user ids (their "userID" goes through DiagramSyncer's user id handling).
 */
public class UserIdHandler extends DiagramSyncer {
}
