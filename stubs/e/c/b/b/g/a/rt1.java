package e.c.b.b.g.a;

/**
 * Stand-in for the ads SDK's internal entry type (no public counterpart); callers only pass it on.
 */
public class rt1 {
}
