package com.tordeza.helper;

/**
 * Held by each screen for showing alerts; no screen calls on it yet.
 */
public class AlertDialogManager {
}
