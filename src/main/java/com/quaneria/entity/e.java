package com.quaneria.entity;

public class e
{
}
