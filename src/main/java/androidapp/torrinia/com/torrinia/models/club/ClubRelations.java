package androidapp.torrinia.com.torrinia.models.club;

/**
 * Declares an abstract class with no members, so it adds no behavior.
 */
public abstract class ClubRelations {
}
