package unnamed;

/**
 * The settings a floating reward view is made with.
 */
public class RewardConfig {
}
