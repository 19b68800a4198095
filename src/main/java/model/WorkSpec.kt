package model

/** The specification of a unit of work. */
public class WorkSpec
