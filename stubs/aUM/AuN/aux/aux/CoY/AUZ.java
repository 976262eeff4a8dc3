/** Stand-in for the update checker's source kinds under the short name the app calls. */
package aUM.AuN.aux.aux.CoY;

public enum AUZ {
    GOOGLE_PLAY,
    GITHUB,
    AMAZON,
    FDROID,
    XML,
    JSON
}
