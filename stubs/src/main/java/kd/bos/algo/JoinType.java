// Stand-in for the platform's kd.bos.algo: how unmatched rows of a join are kept.
package kd.bos.algo;

public enum JoinType {
    INNER, LEFT, FULL
}
