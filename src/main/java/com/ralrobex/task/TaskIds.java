/*
 * Holds static constants for task IDs, a start value and an extras key; creating an instance
 * always throws.
 */
package com.ralrobex.task;

/**
 * <p>Description: 任务ID管理
 */
public class TaskIds {
  private TaskIds() {
    throw new AssertionError("This class can not be instantiated!");
  }

  public static final int START = 0;

  /** 任务ID */
  public static final String EXTRAS_WORK_ID = "TaskIds.EXTRAS_WORK_ID";
}
