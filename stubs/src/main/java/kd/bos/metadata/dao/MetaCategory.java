// Stand-in for the platform's MetaCategory.
package kd.bos.metadata.dao;

public enum MetaCategory {
    Form
}
