package com.quaneria.entity;

public interface c
{

}
